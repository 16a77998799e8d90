package app.androidx;

/**
 * 无操作工具类
 */
public final class NoOpUtils
{
    /**
     * 无操作
     */
    public static void doNothing()
    {
    }
}
