/*
 * One mutable value per process, starting at 0; callers read and advance it themselves.
 */
package app.extras

/** The last request code handed to a [ResultFragment]; each start takes the next one. */
object RequestCodeCounter {
    var requestCode = 0
}
