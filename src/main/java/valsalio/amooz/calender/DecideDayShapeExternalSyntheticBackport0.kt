package valsalio.amooz.calender
