/*
 * Holds fifteen volatile long fields that carry no data and are not read anywhere in this class;
 * they only add space to the object layout.
 */
package app.androidx;

public class PaddedLongs {
    public volatile long pad01;
    public volatile long pad02;
    public volatile long pad03;
    public volatile long pad04;
    public volatile long pad05;
    public volatile long pad06;
    public volatile long pad07;
    public volatile long pad08;
    public volatile long pad09;
    public volatile long pad10;
    public volatile long pad11;
    public volatile long pad12;
    public volatile long pad13;
    public volatile long pad14;
    public volatile long pad15;
}
