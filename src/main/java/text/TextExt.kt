package text

/** Cuts the string to at most [max] characters, ending with "…" when it had to cut. */
fun String.ellipsize(max: Int): String = if (length <= max) this else take(max - 1) + "…"

/** True for null or "". */
fun CharSequence?.isEmptyText(): Boolean = isNullOrEmpty()
