package com.melvevia.bharatrecharge.Api.Response;

import com.melvevia.bharatrecharge.Fragments.dto.OperatorList;

/**
 * The operator cache as the service sends it; it is stored whole and read back as OperatorList.
 */
public class GetOperatorResponse extends OperatorList {
}
