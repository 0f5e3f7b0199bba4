package app.lang

class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Unit
    }
}
