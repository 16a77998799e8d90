/*
 * Adds fifteen volatile long fields to CounterBase, 120 bytes of field data per instance. No code
 * here reads or writes them.
 */
package app.androidx;

public class PaddedCounters extends CounterBase {
    public volatile long paddingY;
    public volatile long paddingZ;
    public volatile long paddingZ2;
    public volatile long paddingA2;
    public volatile long paddingB2;
    public volatile long paddingC2;
    public volatile long paddingD2;
    public volatile long paddingE2;
    public volatile long paddingF2;
    public volatile long paddingG2;
    public volatile long paddingH2;
    public volatile long paddingI2;
    public volatile long paddingJ2;
    public volatile long paddingK2;
    public volatile long paddingL2;
}
