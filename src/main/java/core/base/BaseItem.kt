package core.base

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
abstract class BaseItem
