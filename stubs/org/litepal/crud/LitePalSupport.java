// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served by Maven Central). The code only extends it and
// calls none of its storage methods, so it holds none.
package org.litepal.crud;

public class LitePalSupport {
}
