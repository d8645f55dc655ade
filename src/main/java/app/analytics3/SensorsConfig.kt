package app.analytics3

val logger = AnalysisSdk.logger

/**
 * Returns the test URL when debug is set and the production URL otherwise.
 */
fun AnalysisSdk.SdkConfig.currentSensorsUrl(): String? = if (debug) sensorsTestUrl else sensorsProdUrl
