/*
 * OkHttp interceptor that, once both locale and access key are set, signs each request with a
 * fresh nonce and millisecond timestamp, adds them as headers and re-sends any body as JSON text.
 */
package app.androidx;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class SignInterceptor implements Interceptor {
	public String accessKey;
	public String locale;

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		if (locale == null || accessKey == null) {
			return chain.proceed(chain.request());
		}
		String notice = NonceUtils.newNonce();
		String time = String.valueOf(System.currentTimeMillis());
		// The signed text joins notice, time and the access key in this fixed order; the same
		// notice and time values are sent as headers below.
		String signStr = "notice=" + notice + "&time=" + time + "&accesskey=" + accessKey;
		String sign = SignUtils.sign(signStr);
		Logger.log("sign = " + sign);
		Request request = chain.request();
		HttpUrl url = request.url().newBuilder().build();

		Request.Builder b = request.newBuilder().url(url);
		// addHeader appends rather than replaces, so headers already on the request stay.
		b.addHeader("Content-Type","application/json;");
		b.addHeader("sign",sign);
		b.addHeader("locale",locale);
		b.addHeader("notice",notice);
		b.addHeader("time",time);

		// the original body is re-sent as JSON
		RequestBody body = request.body();
		// The body is read fully into memory as a string and rebuilt with a JSON media type,
		// keeping the request method.
		if (body != null) {
			Buffer buffer= new Buffer();
			body.writeTo(buffer);
			String resBody=buffer.readString(Charset.forName("UTF_8"));
			buffer.close();

			b.method(request.method(), RequestBody.create(MediaType.parse("application/json;charset=utf-8"), resBody));
		}
		return chain.proceed(b.build());
	}

}
