/*
 * Empty class with only a public no-argument constructor and no members.
 */
package app.placeholder;

public class Placeholder {

    public Placeholder() {
    }

}
