package app.androidx;

import androidx.annotation.Nullable;

/**
 * 对象过滤器
 * 主要解决判断对象是否满足指定条件
 */
public interface ObjectFilter
{
    /**
     * 是否接受对象
     *
     * @param object 对象
     * @return 是否接受对象
     */
    boolean accept(@Nullable Object object);
}
