package vchat.common.analytics

/**
 * Names an activity for page tracking; ignoreAuto = true leaves it out of the automatic page
 * events.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IPage(val name: String = "", val ignoreAuto: Boolean = false)
