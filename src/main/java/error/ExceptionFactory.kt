/*
 * Wraps failures in RetrofitException and tags each with an ErrorKind. Network and data-parse
 * errors keep the original exception as the cause; server errors carry the CommonResponse instead.
 */
package error

import com.teldavia.base.net.CommonResponse
import com.teldavia.base.net.exception.ErrorKind
import com.teldavia.base.net.exception.RetrofitException

class ExceptionFactory {
	companion object {
	fun networkError(runtimeException: RuntimeException): RetrofitException {
		return RetrofitException(ErrorKind.NETWORK, cause = runtimeException)
	}

	fun dataParseError(runtimeException: RuntimeException): RetrofitException {
		return RetrofitException(ErrorKind.DATA_PARSE, cause = runtimeException)
	}

	fun serverError(commonResponse: CommonResponse): RetrofitException {
		return RetrofitException(ErrorKind.SERVER, response = commonResponse)
	}
}
}
