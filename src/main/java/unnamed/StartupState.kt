package unnamed

/** What MainActivity's start-up load decided; nothing in the app sets showDialog yet. */
class StartupState {
    @JvmField
    var showDialog: Boolean = false
}
