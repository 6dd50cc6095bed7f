package app.crash2;

/**
 * Has no members, and being final it cannot be subclassed.
 */
public final class ReservedHolder {
}
