/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.elritix.data

class UnusedStub
