package mx.uv.core.exams

/**
 * Examen de la sede. The Model_Exams.kt extension functions are declared on its companion.
 */
class Exam {
    companion object {}
}
