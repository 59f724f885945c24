package unnamed

/** Runs the step for each operation in order, passing the operation's position. */
suspend fun runSteps(operations: Array<ChangeOperation>, caller: StepRunner, handler: StepHandler) {
    operations.forEachIndexed { index, op ->
        when (op) {
            ChangeOperation.StepOne -> caller.stepOne(handler, index)
            ChangeOperation.StepTwo -> caller.stepTwo(handler, index)
            // CancelCaller runs nothing but still takes its index, so later steps keep their array
            // positions.
            ChangeOperation.CancelCaller -> {}
        }
    }
}
