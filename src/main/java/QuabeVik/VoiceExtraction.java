/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package QuabeVik;

public class VoiceExtraction {
}
