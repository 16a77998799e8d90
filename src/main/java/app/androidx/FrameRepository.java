package app.androidx;

import com.calrovan.editor.db.PhotoEditorDB;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/** The canvas sizes of the resize picker, as the template catalogue last gave them. */
public final class FrameRepository {

    @NotNull
    public static final FrameRepository INSTANCE = new FrameRepository();

    @NotNull
    public final Observable<List<FrameEntity>> getFrames() {
        return PhotoEditorDB.getInstance().frameDao().getAll();
    }

    /** Replaces the stored sizes with the given ones. */
    @NotNull
    public final Completable saveFrames(@NotNull final List<FrameEntity> list) {
        return Completable.fromAction(() -> {
            PhotoEditorDB db = PhotoEditorDB.getInstance();
            db.runInTransaction(() -> {
                db.frameDao().deleteAll();
                db.frameDao().insertAll(list);
            });
        });
    }
}
