package unnamed

class StepProgressRunner(private val steps: List<SheetSpec>) {
    private var completedWeight = 0

    // Runs the steps in order and reports progress as a percentage, weighted by each step.
    suspend fun runSteps(progressUpdate: (Int) -> Unit) {
        val totalWeight = steps.stream().mapToInt { step: SheetSpec -> step.weight }.sum()
        // Each run starts from zero, so a second run reports 0 to 100 percent again.
        completedWeight = 0

        for (step in steps) {
            val currentStart = completedWeight
            val currentEnd = completedWeight + step.weight
            // With weights 1 and 3, the second step maps to 25–100 percent.
            val progressStart = (currentStart / totalWeight.toFloat() * 100.0f).toInt()
            val progressEnd = (currentEnd / totalWeight.toFloat() * 100.0f).toInt()

            step.run(StepProgress(progressStart, progressEnd, progressUpdate))

            completedWeight += step.weight
        }

        // Reports 100 even when truncation left the last end below it.
        progressUpdate.invoke(100)
    }
}
