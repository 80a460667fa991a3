/*
 * Employee record built on Pessoa. It adds an employee id, shift, permission level, stored
 * password and photo, plus links to a department, a role and another Funcionario as supervisor.
 * Objects are plain holders filled by the full constructor, and among these fields only the photo
 * and the employee id have no setter.
 */
package basicas;

import javax.swing.ImageIcon;

public class Funcionario extends Pessoa {
	private int idFuncionario;
	private String turno;
	private int permissao;
	private String senha;
	private ImageIcon foto;
	private Departamento departamento;
	private Funcao funcao;
	private Funcionario supervisor;

	// supervisor, lido pela referência do funcionário
	public Funcionario(int idPessoa, String nome, String cpf) {
		// Short form: the birth date is empty and both phones are null. Every employee field keeps
		// its default, so getId returns 0 and the department, role and supervisor are null.
		super(idPessoa, nome, cpf, "", null, null);
	}

	public Funcionario(int idPessoa, String nome, String cpf, String dataNascimento, int idFuncionario,
			String turno, int permissao, String senha, ImageIcon foto, Departamento departamento, Funcao funcao,
			String telefone1, String telefone2, Funcionario supervisor) {
		super(idPessoa, nome, cpf, dataNascimento, telefone1, telefone2);
		this.idFuncionario = idFuncionario;
		this.turno = turno;
		this.permissao = permissao;
		this.senha = senha;
		this.foto = foto;
		this.departamento = departamento;
		this.funcao = funcao;
		this.supervisor = supervisor;
	}

	/**
	 * Returns the employee id set in the full constructor, not the id passed up to Pessoa.
	 */
	public int getId() {
		return idFuncionario;
	}

	public String getTurno() {
		return turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	public int getPermissao() {
		return permissao;
	}

	public void setPermissao(int permissao) {
		this.permissao = permissao;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public ImageIcon getFoto() {
		return foto;
	}

	public Departamento getDepartamento() {
		return departamento;
	}

	public void setDepartamento(Departamento departamento) {
		this.departamento = departamento;
	}

	public Funcao getFuncao() {
		return funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	public Funcionario getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(Funcionario supervisor) {
		this.supervisor = supervisor;
	}
}
