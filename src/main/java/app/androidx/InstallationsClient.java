/*
 * Declares Task-based calls to get an id, get a token with an optional forced refresh, delete, and
 * register a StringListener.
 */
package app.androidx;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface InstallationsClient {
    @Keep4 RegistrationResult register(@NonNull StringListener identifierSupplier);

    @NonNull Task<String> getId();

    @NonNull Task<InstallationToken> getToken(boolean forceRefresh);

    @NonNull Task<Void> delete();
}
