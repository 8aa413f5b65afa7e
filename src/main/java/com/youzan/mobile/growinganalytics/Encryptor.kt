/*
 * Declares an empty class that has no members, constructor parameters or behaviour of its own.
 */
package com.youzan.mobile.growinganalytics

class Encryptor
