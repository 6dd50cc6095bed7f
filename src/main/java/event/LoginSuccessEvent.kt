package event

/**
 * Posted on the event bus when a login finishes successfully.
 */
class LoginSuccessEvent
