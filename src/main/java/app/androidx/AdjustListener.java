package app.androidx;

import ja.burhanrashid52.photoeditor.params.AdjustParams;
import org.jetbrains.annotations.NotNull;

/**
 * 调整操作的回调接口
 *
 */
public interface AdjustListener {

    //应用调整
    void adjust(@NotNull AdjustParams params);

    //应用滤镜
    void applyFilter(@NotNull AdjustEditWindow bean);
}
