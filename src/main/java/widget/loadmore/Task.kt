/*
 * Declares a single execute operation for a unit of work.
 */
package widget.loadmore

interface Task {

    /**
     * 执行任务
     */
    fun execute()
}
