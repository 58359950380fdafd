/*
 * One-method contract through which an object handles a single parsed word.
 */
package uk.seltedor.freestory;

interface c_BufferParsable{
    public int p_Parse(String t_word);
}
