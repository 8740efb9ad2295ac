// Stand-in for Firebase encoders (renamed): NumberedEnum, an enum written to protos as its number.
package unnamed

interface NumberedEnum {
    fun getNumber(): Int
}
