package valsalio.amooz.dataprovider_api

// Too many requests were sent.
class TooManyRequests: NetworkException()
