package app.androidx;

import java.io.IOException;
import java.nio.charset.Charset;

import app.androidx.cy3;
import app.androidx.dy3;
import app.androidx.ey3;
import app.androidx.ky3;
import app.androidx.ly3;
import app.androidx.my3;
import app.androidx.v24;

public class SignInterceptor implements dy3 {
	public String accessKey;
	public String locale;

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	@Override
	public my3 intercept(dy3.a_2 chain) throws IOException {
		// Without both locale and accessKey, requests pass through unchanged and unsigned.
		if (locale == null || accessKey == null) {
			return chain.a(chain.request());
		}
		String notice = NonceUtils.newNonce();
		String time = String.valueOf(System.currentTimeMillis());
		// The signed text joins the nonce, the millisecond time and the access key. The same
		// notice and time values are also sent as headers.
		String signStr = "notice=" + notice + "&time=" + time + "&accesskey=" + accessKey;
		String sign = SignUtils.sign(signStr);
		NetLogger.log("sign = " + sign);
		ky3 request = chain.request();
		cy3 url = request.q().H().h();

		ky3.a_2 b = request.n().B(url);
		b.a("Content-Type","application/json;");
		b.a("sign",sign);
		b.a("locale",locale);
		b.a("notice",notice);
		b.a("time",time);

		// the original body is re-sent as JSON
		ly3 body = request.f();
		v24 buffer= new v24();
		body.writeTo(buffer);
		String resBody=buffer.readString(Charset.forName("UTF_8"));
		buffer.close();

		b.p(ly3.create(ey3.j("application/json;charset=utf-8"), resBody));
		return chain.a(b.b());
	}

}
