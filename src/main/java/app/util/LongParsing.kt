/*
 * Null, blank or "null"/"nul"/"nil" text, and text toLongOrNull rejects such as "12a", all return
 * defaultValue.
 */
package app.util

fun String?.parseLong(defaultValue: Long = 0L): Long {
    if(this == null || this.isNullString()){
        return defaultValue
    }
    try{
        return this.toLongOrNull() ?: defaultValue
    }catch (e:NumberFormatException){
        e.printStackTrace()
    }catch (e:Exception){
        e.printStackTrace()
    }
    return defaultValue
}
