package org.hashids

// Empty class with no members
class `HashData$$ExternalSyntheticBackport0`
