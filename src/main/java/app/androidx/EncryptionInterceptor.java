/*
 * OkHttp interceptor for requests whose ub_encrypt header is "1". For these, it reads the whole
 * body as UTF-8, AES-encrypts it with AESUtil, Base64-encodes the result and sends it as a JSON
 * POST. It then Base64-decodes and decrypts the response body, trims it after the last closing
 * brace, and rebuilds the response with the plain text. Other requests pass through unchanged, and
 * the header itself stays on the forwarded request.
 */
package app.androidx;

import android.util.Base64;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.jetbrains.annotations.NotNull;

public final class EncryptionInterceptor implements Interceptor {
    @NotNull
    public static final String ENCRYPT_HEADER = "ub_encrypt";
    @NotNull
    public static final CompanionObject Companion = new CompanionObject(null);
    @NotNull
    public static final String TAG = "UbBaseInterceptor";

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Only the exact value "1" turns encryption on. areEqual is null-safe, so a missing header
        // means plain traffic.
        boolean shouldEncrypt = Intrinsics.areEqual("1", request.header("ub_encrypt"));
        Response followResponse;
        if (shouldEncrypt) {
            Buffer requestBuffer = new Buffer();
            RequestBody body = request.body();
            // With no body the payload is empty, and it is still encrypted and sent.
            if (body != null) {
                body.writeTo(requestBuffer);
            }
            String payload = requestBuffer.readUtf8();
            // The method is forced to POST whatever it was before. Base64.CRLF keeps line wrapping
            // and ends lines with CRLF.
            Request encryptedRequest = request
                    .newBuilder()
                    .method("POST", RequestBody.Companion.create(Base64.encodeToString(AESUtil.encrypt(payload), Base64.CRLF), MediaType.Companion.parse("application/json;charset=UTF-8")))
                    .build();
            followResponse = chain.proceed(encryptedRequest);
        } else {
            followResponse = chain.proceed(request);
        }
        if (shouldEncrypt) {
            ResponseBody contentsBody = followResponse.body();
            // A response without a body throws a NullPointerException here.
            Intrinsics.checkNotNull(contentsBody);
            // bytes() reads the full body. Decode or decrypt failures are not caught and propagate
            // out of intercept.
            String decryptData = AESUtil.decrypt(Base64.decode(contentsBody.bytes(), Base64.DEFAULT));
            Intrinsics.checkNotNullExpressionValue(decryptData, "it");
            // Drop anything after the last closing brace of the decrypted JSON.
            int jsonEndIndex = decryptData.lastIndexOf("}");
            // E.g. "{\"a\":1}xx" becomes "{\"a\":1}". Text with no closing brace is kept whole.
            if (jsonEndIndex != -1) {
                String substring = decryptData.substring(0, jsonEndIndex + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                decryptData = substring;
            }
            // If rebuilding fails, the stack trace is printed and the response from the server is
            // returned.
            try {
                followResponse = followResponse.newBuilder().body(ResponseBody.Companion.create(decryptData, MediaType.Companion.parse("application/json;charset=UTF-8"))).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return followResponse;
    }

    /**
     * Holder with no members; the marker constructor only delegates to the no-arg one.
     */
    public static final class CompanionObject {
        public CompanionObject() {
        }

        public CompanionObject(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
