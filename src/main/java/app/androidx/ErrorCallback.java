/*
 * Callback that receives an error info object of type T.
 */
package app.androidx;

public interface ErrorCallback<T extends ErrorInfo>
{
    /**
     * 处理错误
     */
    void handleError(T info);
}
