/*
 * Declares five int constants holding the values 0 to 4.
 */
package app.androidx;

public interface Constants {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_4 = 4;
}
