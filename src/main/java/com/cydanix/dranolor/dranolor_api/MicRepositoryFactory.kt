package com.cydanix.dranolor.dranolor_api

import dranolor.mic.DranoLorMicRepository

/**
 * MicRepository 轻工厂：每次调用创建新的 DranoLorMicRepository
 */
fun createMicRepository(): DranoLorMicRepository = DranoLorMicRepository()
