/*
 * Holds one immutable snapshot of an installation's registration: status, installation id, auth
 * and refresh tokens, error message, and creation and expiration times. AutoValue generates the
 * implementation and builder. Every with method copies the entry through toBuilder, changes a few
 * fields and builds a new entry, leaving the receiver unchanged. The status predicates read only
 * getRegistrationStatus.
 */
package app.androidx;

import static app.androidx.RegistrationStore.RegistrationStatus.ATTEMPT_MIGRATION;
import static app.androidx.RegistrationStore.RegistrationStatus.NOT_GENERATED;
import static app.androidx.RegistrationStore.RegistrationStatus.REGISTERED;
import static app.androidx.RegistrationStore.RegistrationStatus.REGISTER_ERROR;
import static app.androidx.RegistrationStore.RegistrationStatus.UNREGISTERED;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.androidx.RegistrationStore.RegistrationStatus;

@AutoValue
public abstract class RegistrationEntry {
  public static @NonNull RegistrationEntry defaultEntry;

  static {
    // Built from the preset builder, with status ATTEMPT_MIGRATION, both times 0 and the nullable
    // fields unset, so needsRegistration is true for it.
    defaultEntry = createBuilder().build();
  }

  public static @NonNull RegistrationEntryBuilder createBuilder() {
    // Presets the non-null status and the two primitive times that AutoValue's build requires, so
    // build succeeds on a fresh builder.
    return new AutoValue_RegistrationEntry.Builder()
            .setExpirationTime(0L)
            .setRegistrationStatus(ATTEMPT_MIGRATION)
            .setCreationTime(0L);
  }

  public boolean isRegisterError() {
    return getRegistrationStatus() == REGISTER_ERROR;
  }

  public boolean needsRegistration() {
    // ATTEMPT_MIGRATION counts as needing registration, so an entry can be attempting migration
    // and need registration at once.
    return getRegistrationStatus() == NOT_GENERATED
            || getRegistrationStatus() == ATTEMPT_MIGRATION;
  }

  public boolean isRegistered() {
    return getRegistrationStatus() == REGISTERED;
  }

  public boolean isUnregistered() {
    return getRegistrationStatus() == UNREGISTERED;
  }

  public boolean isAttemptingMigration() {
    return getRegistrationStatus() == ATTEMPT_MIGRATION;
  }

  public @NonNull RegistrationEntry withTokenAndExpiry(
          @NonNull String token, long creationTimeSec, long expirationTimeSec) {
    // Changes only the token and times; the status stays as it was, so an entry that is not
    // REGISTERED keeps its status while it gains a token.
    return toBuilder()
            .setAuthToken(token)
            .setCreationTime(creationTimeSec)
            .setExpirationTime(expirationTimeSec)
            .build();
  }

  public @NonNull RegistrationEntry withoutToken() {
    // Clears the auth token but keeps the refresh token, times and status.
    return toBuilder().setAuthToken(null).build();
  }

  public @NonNull RegistrationEntry withRegistrationError(@NonNull String errorMessage) {
    // Keeps every token and time already held; only the message and status change.
    return toBuilder().setErrorMessage(errorMessage).setRegistrationStatus(REGISTER_ERROR).build();
  }

  public @NonNull RegistrationEntry withNotGenerated() {
    // Only the status changes; the tokens, id and error message carry over.
    return toBuilder().setRegistrationStatus(NOT_GENERATED).build();
  }

  public @NonNull RegistrationEntry withRegistered(
          @NonNull String fid,
          @NonNull String refreshToken,
          long expirationTime,
          @Nullable String authToken,
          long creationTime) {
    // Sets every registration field at once; only the error message is left as it was.
    return toBuilder()
            .setInstallationId(fid)
            .setRegistrationStatus(REGISTERED)
            .setAuthToken(authToken)
            .setRefreshToken(refreshToken)
            .setCreationTime(creationTime)
            .setExpirationTime(expirationTime)
            .build();
  }

  public @NonNull RegistrationEntry withUnregistered(@NonNull String fid) {
    // Keeps any tokens and times already held.
    return toBuilder().setInstallationId(fid).setRegistrationStatus(UNREGISTERED).build();
  }

  public abstract @Nullable String getAuthToken();

  public abstract long getCreationTime();

  public abstract @Nullable String getInstallationId();

  public abstract @Nullable String getErrorMessage();

  public abstract @Nullable String getRefreshToken();

  public abstract @NonNull RegistrationStatus getRegistrationStatus();

  public abstract long getExpirationTime();

  public abstract @NonNull RegistrationEntryBuilder toBuilder();

  @AutoValue.Builder
  public abstract static class RegistrationEntryBuilder {

    public abstract @NonNull RegistrationEntryBuilder setAuthToken(@Nullable String token);

    public abstract @NonNull RegistrationEntryBuilder setCreationTime(long creationTime);

    public abstract @NonNull RegistrationEntryBuilder setInstallationId(@NonNull String fid);

    public abstract @NonNull RegistrationEntryBuilder setErrorMessage(@Nullable String errorMessage);

    public abstract @NonNull RegistrationEntryBuilder setRefreshToken(@Nullable String refreshToken);

    public abstract @NonNull RegistrationEntryBuilder setRegistrationStatus(@NonNull RegistrationStatus registrationStatus);

    public abstract @NonNull RegistrationEntryBuilder setExpirationTime(long expirationTimeSec);

    public abstract @NonNull RegistrationEntry build();
  }
}
