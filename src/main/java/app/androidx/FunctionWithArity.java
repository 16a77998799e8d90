/*
 * A qw2 that also reports an arity as an int through getArity.
 */
package app.androidx;

import app.androidx.qw2;

public interface FunctionWithArity<R> extends qw2<R> {
    int getArity();
}
