/*
 * Reads and writes font records through the PhotoEditorDB font DAO using RxJava types. getFonts
 * returns the DAO's observable directly, and getFont wraps a single lookup by name. saveFonts
 * wraps an insert of the whole list in a Completable. The database work inside create runs only
 * when the stream is subscribed, on the subscribing thread unless the caller sets a scheduler.
 */
package app.androidx;

import com.calrovan.editor.db.PhotoEditorDB;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FontRepository {

    @NotNull
    public static final app.androidx.FontRepository INSTANCE = new FontRepository();

    @NotNull
    public final Observable<List<FontEntity>> getFonts() {
        return PhotoEditorDB.getInstance().fontDao().observeAll();
    }

    @NotNull
    public final Observable<FontEntity> getFont(@NotNull final String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Observable observable = Observable.create((emitter) -> {
            final FontEntity font = PhotoEditorDB.getInstance().fontDao().findByName(name);
            // A missing name ends the stream with an error and no item; a found font emits exactly
            // one item and then completes.
            if (font == null) {
                emitter.onError(new FontNotExistException("Font of " + name + " not found."));
            } else {
                emitter.onNext(font);
                emitter.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "create {\n            val font = PhotoEditorDB.getInstance()\n                .fontDao()\n                .findFont(name)\n            if (font == null) {\n                it.onError(FontNotExistException(\"Font of $name not found.\"))\n            } else {\n                it.onNext(font)\n                it.onComplete()\n            }\n        }");
        return observable;
    }

    @NotNull
    public final Completable saveFonts(@NotNull final List<FontEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Completable completable = Completable.create((emitter) -> {
            PhotoEditorDB.getInstance().fontDao().insert(list);
            // Completion is signalled only after insert returns; an exception thrown by insert
            // surfaces as an error from create.
            emitter.onComplete();
        });
        Intrinsics.checkNotNullExpressionValue(completable, "create {\n            PhotoEditorDB.getInstance()\n                .fontDao()\n                .insertOrUpdate(list)\n            it.onComplete()\n        }");
        return completable;
    }

}
