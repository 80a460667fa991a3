/*
 * Checked exception whose message always reports an employee already registered.
 */
package excecoes;

public class FuncionarioJaCadastradoException extends Exception {
	private static final long serialVersionUID = 1L;

	public FuncionarioJaCadastradoException() {
		super("Funcionário já cadastrado!");
	}
}
