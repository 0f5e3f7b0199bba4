// Data gathered by a collector, handed on as one object.
package app.data

open class CollectedData
