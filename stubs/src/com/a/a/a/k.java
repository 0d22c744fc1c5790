// Stand-in for a streaming JSON parser's token kinds (obfuscated name), named as jackson-core's JsonToken.
package com.a.a.a;

public enum k {
	NOT_AVAILABLE,
	START_OBJECT,
	END_OBJECT,
	START_ARRAY,
	END_ARRAY,
	FIELD_NAME,
	VALUE_EMBEDDED_OBJECT,
	VALUE_STRING,
	VALUE_NUMBER_INT,
	VALUE_NUMBER_FLOAT,
	VALUE_TRUE,
	VALUE_FALSE,
	VALUE_NULL
}
