/*
 * Node that ties a job to a parent vj3: invoking it with a cause runs G0, which passes H0() to
 * parent.p, while f and getParent both delegate to H0().
 */
package app.androidx;

import app.androidx.gz2;
import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.jm3;
import app.androidx.l73;
import app.androidx.lm3;
import app.androidx.tj3;
import app.androidx.vj3;

public final class ChildHandle extends lm3 implements tj3 {

  @ih4
  @l73
  public final vj3 parent;

  public ChildHandle(@ih4 vj3 parent) {
    this.parent = parent;
  }

  @Override
  public Object invoke(Object cause) {
    // The cause must be a Throwable or null; anything else fails the cast.
    G0((Throwable) cause);
    return gz2.a;
  }

  @Override
  public void G0(@jh4 Throwable cause) {
    parent.p(H0());
  }

  @Override
  public boolean f(@ih4 Throwable cause) {
    return H0().m0(cause);
  }

  @Override
  @ih4
  public jm3 getParent() {
    return H0();
  }
}
