package utils

/** The name with the characters a file name can't hold (path separators, wildcards, quotes) turned into '_'. */
fun String.replaceFilter(): String = replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")
