/*
 * Holds one mutable flag, which Java reads as a plain field.
 */
package unnamed

/** What MainActivity's start-up load decided; showDialog stays false unless something sets it. */
class StartupState {
    @JvmField
    var showDialog: Boolean = false
}
