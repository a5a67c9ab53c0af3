/*
 * Wraps a fixed SQL string as a SqliteQuery and binds positional arguments onto a SqliteProgram
 * according to each argument's runtime type. bindTo hands the instance's argument array to the
 * shared bind function. That function walks the array in order and calls the matching typed bind
 * method for each slot.
 */
package app.data.sqlite

class SimpleSqliteQuery(
    override val query: String,
) : SqliteQuery {

    private val bindArgs: Array<Any?>? = null

    override fun bindTo(statement: SqliteProgram) {
        bind(statement, bindArgs)
    }

    companion object {

        fun bind(statement: SqliteProgram, args: Array<Any?>?) {
            // A null array binds nothing and leaves the statement untouched.
            if (args == null) {
                return
            }
            for ((i, anyRes) in args.withIndex()) {
                // bind positions are 1-based
                val paramIndex = i + 1
                // Float widens to double, while Int, Short, Byte and Boolean widen to long, with
                // true as 1 and false as 0. For example, args ["a", true] bind the string at 1 and
                // the long 1 at 2. Any other type, such as Char, throws IllegalArgumentException.
                when (anyRes) {
                    null -> statement.bindNull(paramIndex)
                    is ByteArray -> statement.bindBlob(paramIndex, anyRes)
                    is Float -> statement.bindDouble(paramIndex, anyRes.toDouble())
                    is Double -> statement.bindDouble(paramIndex, anyRes)
                    is Long -> statement.bindLong(paramIndex, anyRes)
                    is Int -> statement.bindLong(paramIndex, anyRes.toLong())
                    is Short -> statement.bindLong(paramIndex, anyRes.toLong())
                    is Byte -> statement.bindLong(paramIndex, anyRes.toLong())
                    is String -> statement.bindString(paramIndex, anyRes)
                    is Boolean -> statement.bindLong(paramIndex, (if (anyRes) 1 else 0).toLong())
                    else -> throw IllegalArgumentException(
                        "Cannot bind $anyRes at index " + paramIndex + " Supported types:" +
                                " Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }
}
