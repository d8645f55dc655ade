package event

import com.daltavia.feature.moment.common.bean.MomentAiImageResponse

/** The server finished an AI image request: [response] carries its trace code and images. */
class AiImageEvent(val response: MomentAiImageResponse?)
