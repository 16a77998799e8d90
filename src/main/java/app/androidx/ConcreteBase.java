/*
 * A final subclass of GpuFilterBase that adds no members.
 */
package app.androidx;

public final class ConcreteBase extends GpuFilterBase {

}
