/*
 * Weighted steps of a larger job, where each step's own progress is rescaled into its slice of the
 * whole.
 */
package unnamed

/** One step of a StepProgressRunner: its share of the whole ([weight]) and its work. */
class SheetSpec(val weight: Int, private val step: suspend (StepProgress) -> Unit) {
    suspend fun run(progress: StepProgress) = step(progress)
}

/** Maps a step's own 0-100 progress onto its [start]-[end] range of the whole. */
class StepProgress(val start: Int, val end: Int, val update: (Int) -> Unit) : (Int) -> Unit {
    /**
     * For example, start 40, end 70 and progress 50 report 40 + 30 * 50 / 100 = 55.
     */
    override fun invoke(progress: Int) = update(start + (end - start) * progress / 100)
}
