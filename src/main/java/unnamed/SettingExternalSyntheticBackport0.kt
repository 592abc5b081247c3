package unnamed

// Empty class with no members
class `Setting$$ExternalSyntheticBackport0`
