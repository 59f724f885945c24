/*
 * Wraps the data source and variant in a work item and runs it.
 */
package unnamed

suspend fun suspendWorkerLambda(datasource: DataSource, variant: Int) {
    datasource.runTask(WorkItem(datasource, null, variant))
}
